/*
 * Screens listing the customer's own posts, closable by their view models.
 */
package com.alrivel.superemployee.recruit;

/**
 * A screen of my own recruit posts (following, sign-ups): it opens a post and can close itself.
 */
public interface MyRecruitListView extends RecruitInfoView {
    void finish();
}
