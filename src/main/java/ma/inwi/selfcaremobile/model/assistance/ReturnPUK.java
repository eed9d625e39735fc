/*
 * Holder pairing a String code with a boxed Integer puk.
 */
package ma.inwi.selfcaremobile.model.assistance;

public class ReturnPUK {

    public String code;
    /**
     * Integer rather than int, so puk can be null; unboxing an unset value throws
     * NullPointerException.
     */
    public Integer puk;

    public ReturnPUK() {}

    public String getCode() {
        return this.code;
    }

    public Integer getPuk() {
        return this.puk;
    }

    public void setCode(String newVal) {
        code = newVal;
    }

    public void setPuk(Integer newVal) {
        puk = newVal;
    }

    public ReturnPUK(String code, Integer puk){
        this.code=code;
        this.puk=puk;

    }


}
