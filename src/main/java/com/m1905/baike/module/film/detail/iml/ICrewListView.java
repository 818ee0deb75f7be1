/*
 * Callback pair that receives a loaded crew list entry, or the error from loading it.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.CrewList;

public interface ICrewListView {
    void showCrewListView(CrewList.DataEntity crewList);

    void showCrewListError(Throwable e);

}
