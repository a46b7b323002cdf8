package cn.ralrazo.qwpl.entity.resp;

/**
 * Reply envelope {"status":int,"msg":String,"data":T}. Only status 200 counts as success.
 */
public class Resp<T> {
    public int status;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "Resp{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
