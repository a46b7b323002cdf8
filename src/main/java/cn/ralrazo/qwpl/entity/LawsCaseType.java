/*
 * Holds one case type by id, name, description and parent id, plus a flag for selection state.
 */
package cn.ralrazo.qwpl.entity;

public class LawsCaseType {
    /**
     * id:                 1208106,
     * quiz_type_name:     海事海商法,
     * quiz_type_info:     船长纠纷
     * parent_quiz_type_id:  0
     */

    public String id;
    public String quiz_type_name;
    public String quiz_type_info;
    public String parent_quiz_type_id;
    /**
     * Set by neither constructor and left out of toString, so it starts false for every new
     * instance and never shows in logged output.
     */
    public boolean isSelected = false; // 标记是否被选中

    /**
     * Leaves all four string fields null.
     */
    public LawsCaseType() {
    }

    public LawsCaseType(String id, String quiz_type_name, String quiz_type_info, String parent_quiz_type_id) {
        this.id = id;
        this.quiz_type_name = quiz_type_name;
        this.quiz_type_info = quiz_type_info;
        this.parent_quiz_type_id = parent_quiz_type_id;
    }

    @Override
    public String toString() {
        return "LawsCaseType{" +
                "id='" + id + '\'' +
                ", quiz_type_name='" + quiz_type_name + '\'' +
                ", quiz_type_info='" + quiz_type_info + '\'' +
                ", parent_quiz_type_id='" + parent_quiz_type_id + '\'' +
                '}';
    }
}
