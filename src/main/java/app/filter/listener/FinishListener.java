package app.filter.listener;

import android.content.Intent;

//이전페이지 결과를 담아서 Activity 종료
public interface FinishListener {
    void finish(Intent intent);
}
