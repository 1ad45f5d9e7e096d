package com.braviria.techiapplib.models.currentAffairs;

/**
 * One item of a news, jobs or GK page. The list is only kept; no field is read.
 */
public class DataNews {
}
