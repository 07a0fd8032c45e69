/*
 * Promotion link data: a target code, per-target serial numbers and a URL.
 */
package app.search3;

public class PromotionLink {
	public String linkTgtCode;
	public int magazineSn;	//품평회
	public int planDisplaySn;	//기획전
	public int onlineProdSn;	//제품상세
	public String linkUrl;
}
