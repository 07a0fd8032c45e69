/*
 * A selectable search-filter option that pairs a display title with a flag value. isSelected
 * starts as false.
 */
package com.alvobex.amorepacificmall.data.model;

import java.io.Serializable;

public class SearchFilterFlag implements Cloneable, Serializable
{
  public String flag;
  public String title;
  public boolean isSelected = false;

  public SearchFilterFlag(String title, String flag)
  {
    this.title = title;
    this.flag = flag;
  }

  public SearchFilterFlag()
  {

  }
}
