/*
 * Declares Resp with a String type argument and adds no members.
 */
package cn.ralrazo.qwpl.entity;

import cn.ralrazo.qwpl.entity.resp.Resp;

public class MyQuestionUnreadCount extends Resp <String> {

}
