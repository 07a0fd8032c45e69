/*
 * Serializable page of liked products: counts default to zero, and the list is null until
 * assigned.
 */
package com.alvobex.amorepacificmall.api.response;

import java.io.Serializable;
import java.util.ArrayList;

import app.sale.model.Product;

public class LikeProdList implements Serializable {

    public int showCount = 0 ;
    public int totalCount = 0 ;
    public ArrayList<Product> list ;

}
