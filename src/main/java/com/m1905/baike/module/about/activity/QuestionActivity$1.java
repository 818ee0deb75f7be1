package com.m1905.baike.module.about.activity;

import android.view.View;

class QuestionActivity$1 implements View.OnClickListener {
  final QuestionActivity activity;

  QuestionActivity$1(QuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The back button closes this screen and returns to the previous one.
    activity.finish();
  }
}
