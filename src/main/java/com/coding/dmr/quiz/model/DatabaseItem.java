package com.coding.dmr.quiz.model;

import java.io.Serializable;

/**
 * A rating row: its status, is_rating, day_after, and the unparsed rating_time. The id,
 * application id and update time are not kept.
 */
public class DatabaseItem implements Serializable {
    int status;
    int isRating;
    int dayAfter;
    String ratingTime;

    public int getIsRating() {
        return isRating;
    }

    public int getDayAfter() {
        return dayAfter;
    }

    public String getRatingTime() {
        return ratingTime;
    }

    public int getStatus() {
        return status;
    }

    public void setApplicationId(String applicationId) {
        // Value is not kept.
    }

    public void setIsRating(int isRating) {
        this.isRating = isRating;
    }

    public void setId(int id) {
        // Value is not kept.
    }

    public void setDayAfter(int dayAfter) {
        this.dayAfter = dayAfter;
    }

    public void setRatingTime(String ratingTime) {
        this.ratingTime = ratingTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateOn(String updateOn) {
        // Value is not kept.
    }
}
