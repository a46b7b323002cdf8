// Stands in for lite-http's HttpMethods: the HTTP methods a request can use.
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get, Post
}
