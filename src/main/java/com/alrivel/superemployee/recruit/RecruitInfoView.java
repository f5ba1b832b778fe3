/*
 * View callbacks for a tapped recruit and the quality action, on top of ViewModelOwner.
 */
package com.alrivel.superemployee.recruit;

import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

public interface RecruitInfoView extends ViewModelOwner {
  void onRecruitClick(RecruitInfoModel.RecruitInfo recruitInfo);
  void onQualityClick();
}
