/*
 * Wraps the time picker bottom sheet layout. Its ConstraintLayout root holds an inner
 * ConstraintLayout, two TextViews and two WheelViews for hour and minute. bind finds five children
 * by ID, while timePickerLayout is set to the root itself without any lookup. Both inflate
 * overloads end in bind, which builds the holder only when every lookup succeeds and otherwise
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.view.timepicker.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimePickerSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout found by the time_picker ID, distinct from timePickerLayout, which is the
   * root.
   */
  @NonNull
  public final ConstraintLayout timePicker;

  @NonNull
  public final TextView timePickerButton;

  /**
   * The same object as root; both fields point to the outer layout.
   */
  @NonNull
  public final ConstraintLayout timePickerLayout;

  @NonNull
  public final TextView tvTimerMsg;

  @NonNull
  public final WheelView wheelViewHour;

  @NonNull
  public final WheelView wheelViewMinute;

  public TimePickerSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timePicker, @NonNull TextView timePickerButton,
      @NonNull ConstraintLayout timePickerLayout, @NonNull TextView tvTimerMsg,
      @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute) {
    this.root = rootView;
    this.timePicker = timePicker;
    this.timePickerButton = timePickerButton;
    this.timePickerLayout = timePickerLayout;
    this.tvTimerMsg = tvTimerMsg;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation via addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.time_picker;
      ConstraintLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_button;
      TextView timePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerButton == null) {
        break missingId;
      }

      // Cannot fail, so no ID is assigned; id still holds R.id.time_picker_button until the next
      // step overwrites it.
      ConstraintLayout timePickerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_timer_msg;
      TextView tvTimerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMsg == null) {
        break missingId;
      }

      // Hour is looked up before minute; with both wheels absent, only wheel_view_hour is
      // reported.
      id = R.id.wheel_view_hour;
      WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_minute;
      WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // Seven arguments in constructor order, with the root passed both as root and as
      // timePickerLayout.
      return new TimePickerSheetBinding((ConstraintLayout) rootView, timePicker, timePickerButton,
          timePickerLayout, tvTimerMsg, wheelViewHour, wheelViewMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
