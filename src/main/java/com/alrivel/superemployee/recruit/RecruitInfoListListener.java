/*
 * Adds invite and help actions to the recruit list view callbacks.
 */
package com.alrivel.superemployee.recruit;

public interface RecruitInfoListListener extends RecruitInfoView {
  public void openInvite();
  public void openHelp();
}
