/*
 * Raw-typed Req subclass with no fields and no @HttpUri, adding nothing to the token.
 */
package cn.ralrazo.qwpl.entity.req;

public class H5Req extends Req{
}
