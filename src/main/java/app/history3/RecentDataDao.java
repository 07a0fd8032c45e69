/*
 * Declares the lookup, insert, update and delete operations on SearchHistoryItem records, which
 * can be found by numeric or string id, by key or by type, and removed singly, by type or all at
 * once.
 */
package app.history3;

import java.util.List;

import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

/**
 * 최근 데이터 조회 클래스
 */
public interface RecentDataDao
{
    List<SearchHistoryItem> getAllData();

    List<SearchHistoryItem> getAllDataByType(String type);

    List<SearchHistoryItem> getRecentDataByType(String type);

    SearchHistoryItem getRecentProduct(String type);

    SearchHistoryItem getData(int id);

    SearchHistoryItem getDataByKey(String key);

    List<SearchHistoryItem> getDataByKeyRecent(String key);

    SearchHistoryItem getDataById(String id);

    SearchHistoryItem getDataById(int id);

    long insert(SearchHistoryItem historyItem);

    void update(SearchHistoryItem historyItem);

    void delete(int id);

    void deleteTypeAll(String type);

    void deleteAll();
}
