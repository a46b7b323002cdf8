/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package cn.ralrazo.qwpl.entity;

public class Answer {
}
