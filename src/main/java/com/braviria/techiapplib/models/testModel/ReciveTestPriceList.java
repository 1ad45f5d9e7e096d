package com.braviria.techiapplib.models.testModel;

/**
 * Reply type of getSetsPriceList.php. No code reads the reply.
 */
public class ReciveTestPriceList {
}
