/*
 * Declares an empty class with no fields or methods.
 */
package net.talrotro.chinese_art_gallery.entity;

public class Tag {

}
