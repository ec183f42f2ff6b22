/*
 * Declares one gallery-picking operation, matching Feedback's pickFromGallery signature.
 */
package com.miralix.feedback_library.feedback_model;

public interface FeedbackInterface {
    void pickFromGallery();
}
