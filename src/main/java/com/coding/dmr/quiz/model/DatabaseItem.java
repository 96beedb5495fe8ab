package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * A rating row: count is its status, type is_rating, interval day_after, and date the unparsed
 * rating_time. The id, application id and update time are not kept.
 */
public class DatabaseItem implements Serializable {
    int count;
    int type;
    int interval;
    String date;

    public int getType() {
        return type;
    }

    public int getInterval() {
        return interval;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    public void setApplicationId(String applicationId) {
        // Value is not kept.
    }

    public void setIsRating(int type) {
        this.type = type;
    }

    public void setId(int id) {
        // Value is not kept.
    }

    public void setDayAfter(int interval) {
        this.interval = interval;
    }

    public void setRatingTime(String date) {
        this.date = date;
    }

    public void setStatus(int count) {
        this.count = count;
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
