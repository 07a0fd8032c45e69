/*
 * Plain holder with a getter and setter per field and no checks; which fields are filled depends
 * on the constructor used, and the rest stay null.
 */
package com.alvobex.amorepacificmall.data.room.entity;

/**
 * One row of the history table: a search keyword (type "S"), a viewed brand ("B") or a viewed
 * product ("P").
 */
public class SearchHistoryItem
{
  /**
   * Stays 0 until setId is called.
   */
  private int id;
  private String keyWord;
  private String type;
  private String imgUrl;
  private String title;
  private String msg;
  private String pid;
  private String psn;
  /**
   * Set from the system clock in milliseconds when the object is built, including by the empty
   * constructor; setTimestamp replaces it.
   */
  private long timestamp = System.currentTimeMillis();

  public SearchHistoryItem()
  {
  }

  public SearchHistoryItem(String keyWord)
  {
    this.keyWord = keyWord;
    // Keyword rows get type "S" and leave the title, image and product fields null.
    this.type = "S";
  }

  public SearchHistoryItem(String title, String pid, String msg, String psn, String imgUrl, String type)
  {
    this.title = title;
    this.pid = pid;
    this.msg = msg;
    this.psn = psn;
    this.imgUrl = imgUrl;
    // Here keyWord stays null and the type is whatever the caller passes.
    this.type = type;
  }

  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public String getKeyWord() { return keyWord; }
  public void setKeyWord(String keyWord) { this.keyWord = keyWord; }
  public String getType() { return type; }
  public void setType(String type) { this.type = type; }
  public String getImgUrl() { return imgUrl; }
  public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; }
  public String getMsg() { return msg; }
  public void setMsg(String msg) { this.msg = msg; }
  public String getPid() { return pid; }
  public void setPid(String pid) { this.pid = pid; }
  public String getPsn() { return psn; }
  public void setPsn(String psn) { this.psn = psn; }
  public long getTimestamp() { return timestamp; }
  public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
