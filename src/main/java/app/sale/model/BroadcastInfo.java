package app.sale.model;

/**
 * 방송 정보 모델
 */
public final class BroadcastInfo {

    public String img; //리스트용 이미지 경로
    public String title; //제목
    public String subTitle; //부제목
    public String linkUrl; //링크 정보
    public String subTitle2; //두번째 부제목
    /**
     * Start and end times are kept as strings; parse them before comparing times.
     */
    public String broadcastEndDt; //방송 종료시각
    public String liveDisplayText; //라이브 노출 텍스트
    public int brandSn; //브랜드 sn
    public int planDisplay; //sort 용 컬럼
    public String broadcastStartDt; //방송 시작시각
    public boolean onAir; //방송중 여부

}
