/*
 * Holds the two text views of one question row, so a recycled row can skip the findViewById
 * lookups.
 */
package com.m1905.baike.module.about.adapter;

import android.widget.TextView;

class QuestionAdapter$ViewHolder {
  TextView tvDesc;
  TextView tvTitle;
  final QuestionAdapter adapter;

  QuestionAdapter$ViewHolder(QuestionAdapter adapter) {
    this.adapter = adapter;
  }
}
