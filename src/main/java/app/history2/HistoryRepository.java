/*
 * Wraps a Room DAO over history rows that carry a type code, with "S", "B" and "P" picking
 * separate lists. The constructor lazily builds one shared database under a class lock, and every
 * method goes through the DAO taken from it. Plain list reads and deletes run on the caller's
 * thread, which allowMainThreadQueries permits. Keyword and id lookups run in an AsyncTask but
 * block on get(), so they are synchronous and throw ExecutionException or InterruptedException.
 * Inserts start a new thread and updates start an AsyncTask, both returning before the write
 * finishes; delete errors are logged and swallowed.
 */
package app.history2;

import android.app.Application;
import android.os.AsyncTask;

import androidx.room.Room;

import app.base.DispatchRunnable;

import com.alvobex.amorepacificmall.data.room.HistoryDatabase;

import app.util2.AppLog;

import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

import app.history3.RecentDataDao;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class HistoryRepository {
    public final RecentDataDao historyDao;


    public HistoryRepository(Application application){

        //HistoryDatabase 인스턴스가 없으면 Room으로 생성함.
        synchronized (HistoryDatabase.class) {
            // The lock ensures two repositories created at once build only one database; later
            // constructors reuse the existing instance.
            if (HistoryDatabase.instance == null) {
                HistoryDatabase.instance = Room.databaseBuilder(application.getApplicationContext(),
                        HistoryDatabase.class, "s_history_db").allowMainThreadQueries().build();
            }
        }

        //db로부터 DAO 객체를 가져옴.
        historyDao = HistoryDatabase.instance.searchDao();
    }



    public List<SearchHistoryItem>  getAllData(){
        return historyDao.getAllData();
    }


    public List<SearchHistoryItem> getSearchHistoryList() {
        return historyDao.getAllDataByType("S");
    }


    public void insertSearchData(String keyword){
        // Returns at once without waiting, so a read made right after may not yet see the new row,
        // and callers cannot learn whether the write succeeded.
        new Thread(new DispatchRunnable(6, this, keyword)).start();
    }


    public void insertData(SearchHistoryItem data){
        new Thread(new DispatchRunnable(5, this, data)).start();
    }


    public static final class InsertTask extends AsyncTask<SearchHistoryItem,Void,Object> {

        /**
         * Only the first item passed to doInBackground is inserted, and the DAO's insert result is
         * returned as a plain Object.
         */
        public final RecentDataDao dao;

        public InsertTask(RecentDataDao dao){
            this.dao=dao;
        }

        @Override
        public final Object doInBackground(SearchHistoryItem... searchHistoryItems) {
            return dao.insert(searchHistoryItems[0]);
        }
    }

    public void updateData(SearchHistoryItem data){
        // Fire-and-forget: only the first item is written, and no result or error reaches the
        // caller.
        new UpdateDataTask(historyDao).execute(data);
    }

    public static final class UpdateDataTask extends AsyncTask<SearchHistoryItem,Void,Void> {

        public final RecentDataDao dao;

        public UpdateDataTask(RecentDataDao dao){
            this.dao=dao;
        }

        @Override
        public final Void doInBackground(SearchHistoryItem... searchHistoryItems) {
            dao.update(searchHistoryItems[0]);
            return null;
        }
    }

    public List<SearchHistoryItem> getBrandList(){
        return  historyDao.getAllDataByType("B");
    }

    public List<SearchHistoryItem> getPrdList(){
        return  historyDao.getAllDataByType("P");
    }

    public List<SearchHistoryItem> getRecentPrdList(){
        return historyDao.getRecentDataByType("P");
    }

    public SearchHistoryItem getRecentProduct() {
        return historyDao.getRecentProduct("P");
    }

    public SearchHistoryItem getHistory_Keyword(String keyword) throws ExecutionException, InterruptedException {
        // get() blocks the calling thread until the background lookup finishes, turning the task
        // into a synchronous call.
        return new GetHistoryByKeywordTask(historyDao).execute(keyword).get();
    }

    public static final class GetHistoryByKeywordTask extends AsyncTask<String,Void,SearchHistoryItem> {
        public final RecentDataDao dao;

        public GetHistoryByKeywordTask(RecentDataDao dao)
        {
            this.dao = dao;
        }

        @Override
        public final SearchHistoryItem doInBackground(String... strings) {
            return dao.getDataByKey(strings[0]);
        }
    }

    public List<SearchHistoryItem> getHistory_Keyword_Recent(String keyword) throws ExecutionException, InterruptedException {
        // Same blocking pattern as the single lookup, but returns the list from
        // getDataByKeyRecent.
        return new GetRecentByKeywordTask(historyDao).execute(keyword).get();
    }

    public static final class GetRecentByKeywordTask extends AsyncTask<String,Void,List<SearchHistoryItem>> {
        public final RecentDataDao dao;

        public GetRecentByKeywordTask(RecentDataDao dao)
        {
            this.dao = dao;
        }

        @Override
        public final List<SearchHistoryItem> doInBackground(String... strings) {
            return dao.getDataByKeyRecent(strings[0]);
        }
    }

    /**
     * Returns an empty string on any failure; if no row exists at pos and the DAO returns null,
     * getKeyWord throws, the exception is logged, and "" is returned.
     */
    public String getData(int pos) {
        String keyword = "";
        try {
            SearchHistoryItem data = historyDao.getData(pos);
            keyword = data.getKeyWord();
        } catch (Exception e) {
            AppLog.e(e);
        }
        return keyword;
    }

    public SearchHistoryItem getHistory(int id) throws ExecutionException, InterruptedException {
        return new GetHistoryByIdTask(historyDao).execute(id).get();
    }

    public static final class GetHistoryByIdTask extends AsyncTask<Integer,Void,SearchHistoryItem> {
         public final RecentDataDao dao;

        public GetHistoryByIdTask(RecentDataDao dao)
        {
            this.dao = dao;
        }

        @Override
        public final SearchHistoryItem doInBackground(Integer... ids) {
            // Unboxing a null id would throw inside the background task, surfacing from get() as
            // an ExecutionException.
            int id = ids[0];
            return dao.getDataById(id);
        }
    }

    public SearchHistoryItem getHistory_ID(String id) throws ExecutionException, InterruptedException {
        // String overload of the id lookup, passed unchanged to the DAO's string getDataById.
        return new GetHistoryByIdStringTask(historyDao).execute(id).get();
    }

    public static final class GetHistoryByIdStringTask extends AsyncTask<String,Void,SearchHistoryItem> {
         public final RecentDataDao dao;

        public GetHistoryByIdStringTask(RecentDataDao dao)
        {
            this.dao = dao;
        }

        @Override
        public final SearchHistoryItem doInBackground(String... ids) {
            return dao.getDataById(ids[0]);
        }
    }


    public void deleteData(int recentId) {
        try {
            // Runs on the caller's thread; failures are only logged, so callers cannot tell
            // whether the row was removed.
            historyDao.delete(recentId);
        } catch (Exception e) {
            AppLog.e(e);
        }
    }



    public void deleteAllSearchData() {
        try {
            // Clears only rows of type "S", leaving the "B" and "P" lists intact, unlike
            // deleteAllData, which removes every type.
            historyDao.deleteTypeAll("S");
        } catch (Exception e) {
            AppLog.e(e);
        }
    }




    public void deleteAllData() {
        try {
            historyDao.deleteAll();
        } catch (Exception e) {
            AppLog.e(e);
        }
    }

}
