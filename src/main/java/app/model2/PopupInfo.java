package app.model2;

/**
 * 팝업 데이터 정보
 */
public final class PopupInfo {

    /** 팝업정보 서열번호 */
    public int popupMgmtSn;

    /** 팝업 링크 구분 코드 */
    public String ecpPpupLnkClCd;

    /** 팝업 랜딩 URL */
    public String ppupLnkUrl;

    /** 전시 메뉴ID */
    public String displayMenuId;

    /** 기획전전시번호 */
    public String planDisplaySn;

    /** 라이브ID */
    public String liveId;

    /** 제목(타이틀) */
    public String popupTitle;

    /** 본문 */
    public String popupBodyText;

    /** 이미지 파일 텍스트 */
    public String imgFileTxt;

    /** 이미지 파일 URL */
    public String imgFileUrl;

    /** 이미지 파일명 */
    public String imgFileNm;

    /** 썸네일 이미지 파일 URL */
    public String tmbImgFileUrl;
}
