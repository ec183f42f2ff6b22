/*
 * Holds Feedback configuration as a map from FeedbackDataAttributes keys to untyped values, filled
 * from a list of pairs or by put, and read by the Feedback(FeedbackData) constructor.
 */
package com.miralix.feedback_library.feedback_model;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackData {

    private Map<FeedbackDataAttributes, Object> feedback_data = new HashMap<>();

    /**
     * A later pair with a duplicate key replaces an earlier one, and put overwrites the same way.
     */
    public FeedbackData(List<Pair<FeedbackDataAttributes, Object>> data) {
        for (Pair<FeedbackDataAttributes, Object> pair : data) {
            this.feedback_data.put(pair.first, pair.second);
        }
    }

    public void put(FeedbackDataAttributes key, Object value) {
        this.feedback_data.put(key, value);
    }

    /**
     * Returns the backing map itself, so changes made by callers change this object.
     */
    public Map<FeedbackDataAttributes, Object> getFeedback_data() {
        return feedback_data;
    }
}
