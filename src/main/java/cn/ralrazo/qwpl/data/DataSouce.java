/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package cn.ralrazo.qwpl.data;

public interface DataSouce {
}
