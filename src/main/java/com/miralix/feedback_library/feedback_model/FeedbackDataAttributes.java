/*
 * Keys the Feedback map constructor reads, one per configuration field.
 */
package com.miralix.feedback_library.feedback_model;

public enum FeedbackDataAttributes {
    API_KEY, APP_NAME, API_DOMAIN,
    TO_EMAIL, FROM_EMAIL,
    LOCATION, ACTIVITY, CONTEXT
}
