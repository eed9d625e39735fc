/*
 * Serializable mutable data holder that groups a label and a code with a list of PassItem entries,
 * each holding PassItemProduct lists, forming a three-level tree. Fields are public and also
 * exposed through getters and setters, so both routes change the same state. toString recurses
 * through the list using each element's own toString.
 */
package ma.inwi.selfcaremobile.model.Pass;

import java.io.Serializable;
import java.util.List;

public class Pass implements Serializable {
    public String label ;
    public List<PassItem> list ;
    public String code ;

    /**
     * Leaves every field null, including the list, until a setter or direct assignment runs.
     */
    public Pass() {
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public List<PassItem> getList() {
        return list;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<PassItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Pass{" +
                "label='" + label + '\'' +
                ", list=" + list +
                "\', code=" + code +
                '}';
    }
}
