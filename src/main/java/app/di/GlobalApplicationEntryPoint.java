/*
 * Entry point installed in the singleton component, with GlobalApplication as its originating
 * class. AppComponent implements it, which lets the application reach injectGlobalApplication from
 * the component.
 */
package app.di;

import com.alvobex.amorepacificmall.app.GlobalApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// ******************************************************************************************
// ** 이 파일은 자동으로 제작된 파일입니다
// ** 직접 수정하지 마세요
// ******************************************************************************************
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = GlobalApplication.class
)
public interface GlobalApplicationEntryPoint {
  void injectGlobalApplication(GlobalApplication arg0);
}
