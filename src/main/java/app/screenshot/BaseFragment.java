/*
 * Abstract fragment base that runs a fixed setup sequence and routes lifecycle and visibility
 * changes into overridable hooks. onCreateView builds a GestureDetector with this fragment as its
 * listener and returns whatever the subclass's initContentView gives. onViewCreated then calls
 * initObserveViewModel, initParam (whose default calls subScripEvent) and initData, in that order.
 * Both onResume/onPause and setUserVisibleHint feed onFragmentResume and onFragmentPause. The
 * single Disposable in mSubscription is passed to Disposables.remove when the view is destroyed.
 */
package app.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.data.Disposables;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.Fragment;

/**
 * 프레그먼트 베이스 클래스
 */
public abstract class BaseFragment extends Fragment implements FragmentInitializer, GestureDetector.OnGestureListener, ViewTreeObserver.OnScrollChangedListener, View.OnClickListener, View.OnTouchListener
{
    public String TAG = "";
    public Context mContext;
    public Activity mActivity;

    public Disposable mSubscription;
    public boolean isVisible = false;

    public GestureDetector mGestureDetector;

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // Set here so a context exists from attach onward; onCreate assigns it again from
        // getContext() and also caches the activity.
        mContext = context;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Rebuilt on every view creation; until it exists, onTouch returns false without using it.
        mGestureDetector = new GestureDetector(getActivity(), this);

        return initContentView();
    }

    public abstract View initContentView();

    /**
     * 화면의 데이터값을 초기화함(개체 및 레이아웃 등록 등)
     */
    @Override
    public void initParam()
    {
        // A subclass that overrides initParam without calling super loses the subScripEvent call.
        subScripEvent();
    }

    /**
     * 화면의 데이터값을 초기화함(Bind, Adapter 등)
     */
    @Override
    public void initData()
    {

    }



    /**
     * 화면의 데이터값을 초기화함(ViewModel데이터 구독)
     */
    @Override
    public void initObserveViewModel()
    {

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    public void onFragmentResume()
    {

    }

    public void onFragmentPause()
    {

    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered before initParam and initData run, so anything those steps
        // trigger through the ViewModel already reaches them.
        initObserveViewModel();
        initParam();
        initData();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The same hook also fires from setUserVisibleHint(true), so it can run more than once
        // while the fragment stays visible.
        onFragmentResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        onFragmentPause();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Only the subscription stored in mSubscription is released, and the release is tied to
        // the view, not to onDestroy.
        unSubscribe();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 등록된 개체를 해제함
     */
    public void unSubscribe()
    {
        if (mSubscription != null)
        {
            Disposables.remove(mSubscription);
        }
    }

    /**
     * 이벤트설정
     */
    public void subScripEvent()
    {

    }

    @Override
    public void onLongPress(MotionEvent event)
    {

    }

    @Override
    public void onShowPress(MotionEvent event)
    {

    }

    @Override
    public boolean onDown(MotionEvent event)
    {
        // With false, onTouch reports a gesture's down event as unhandled, leaving it to the
        // view's own touch handling.
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean ret = false;
        try
        {
            if (mGestureDetector == null)
                return false;

            // Any exception from the detector is swallowed and the event counted as unhandled.
            ret = mGestureDetector.onTouchEvent(event);
        }
        catch (Exception e)
        {
            //== 제스처 처리 오류는 무시함
        }
        return ret;
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * 각각의 화면에 해당하는 리스트요소를 구함(페이지 이동위한)
     *
     * @return
     */
    public int getListPosition()
    {
        return 0;
    }

    /**
     * 각각의화면에서 현재 화면의 리스트요소를 상위 화면의 해당 탭으로 위치 적용함
     *
     * @param cmd
     */
    public void scrollToModule(String cmd)
    {

    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser)
        {
            isVisible = false;
        }
        else
        {
            isVisible = true;
        }
        // isVisible follows the hint, and each change runs the resume or pause hook just as the
        // lifecycle does.
        if (isVisibleToUser) onFragmentResume();
        else onFragmentPause();
    }

    @Override
    public View getView()
    {
        return super.getView();
    }

    public void startActivity(Class<?> clss)
    {
        Intent intent = new Intent(getContext(), clss);
        startActivity(intent);
    }

    public void startActivity(Class<?> clss, Bundle bunble)
    {
        Intent intent = new Intent(getContext(), clss);
        // A null bundle starts the activity with no extras.
        if (bunble != null)
        {
            intent.putExtras(bunble);
        }
        startActivity(intent);
    }
}
