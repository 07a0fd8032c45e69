/*
 * Holder for one listed product. Price and position are boxed, so GAInterpreter leaves unset ones
 * out of the hit.
 */
package com.elvelia.and.base.tracker.model.ecommerce;

/**
 * One product of an ecommerce action or list.
 */
public class Product {
    public String id;
    public String name;
    public String brand;
    public String category;
    public Double price;
    public Integer position;

    @Override
    public String toString() {
        return "id = " + id + ", name = " + name + ", brand = " + brand + ", category = " + category
                + ", price = " + price + ", position = " + position;
    }
}
