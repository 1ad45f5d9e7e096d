package com.braviria.techiapplib.models.currentAffairs;

import com.braviria.techiapplib.models.homeModel.JobItem;

/**
 * One item of a news, jobs or GK page: the row the job and GK adapters show.
 */
public class DataNews extends JobItem {
}
