/*
 * Plain fragment base whose only addition is a callback the hosting screen implements to switch
 * pages by tag and arguments.
 */
package com.m1905.baike.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * 承载页面切换的界面
     */
    public interface ContentImpl {
        void onSwitch(String tag, Bundle args);
    }
}
