/*
 * Immutable record for one additive as read from the data file: its number, name, category,
 * description and classification, all set once in the constructor.
 */
package com.daltevo.enumbershalalchecker;

public class ENumber {
    public final String Number;
    public final String Name;
    public final String Category;
    public final String Description;
    public final ENumberType Type;

    public ENumber(String number, String name, String category, String description, ENumberType type) {
        Number = number;
        Name = name;
        Category = category;
        Description = description;
        Type = type;
    }
}
