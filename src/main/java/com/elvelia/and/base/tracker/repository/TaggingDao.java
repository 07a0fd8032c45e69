/*
 * AmoreTracker inserts each sent record, asks getTaggingDataListByLimit for 50 at a time, and
 * deletes that list once the server accepts it.
 */
package com.elvelia.and.base.tracker.repository;

import java.util.List;

/**
 * The tagging queue's table (implemented by TaggingDao_Impl).
 */
public interface TaggingDao {
    void insert(TaggingData... taggingData);

    void deleteDataList(List<TaggingData> dataList);

    void deleteDataById(int id);

    List<TaggingData> getTaggingDataListByLimit(int limitRow);

    int getTaggingRowCount();
}
