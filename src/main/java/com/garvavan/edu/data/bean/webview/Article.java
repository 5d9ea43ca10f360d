/*
 * Holds only an article's id, in one public mutable String field.
 */
package com.garvavan.edu.data.bean.webview;

public class Article {

    public String id;       //文章ID

}
