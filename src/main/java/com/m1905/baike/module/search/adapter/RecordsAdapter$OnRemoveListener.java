/*
 * Callback through which the records list reports a search record to remove.
 */
package com.m1905.baike.module.search.adapter;

import com.m1905.baike.bean.RecordSearch;

public interface RecordsAdapter$OnRemoveListener {
    void onRemove(RecordSearch recordSearch);
}
