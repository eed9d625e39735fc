/*
 * Pairs an option with a service as two strings and supports Java serialization. It can only be
 * built through its two-argument constructor, since no empty one is declared.
 */
package ma.inwi.selfcaremobile.model.mes_services;

import java.io.Serializable;

public class ServiceActivate implements Serializable {

    public String option;
    public String service;

    public String getOption() {
        return option;
    }

    public String getService() {
        return service;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setService(String service) {
        this.service = service;
    }

    public ServiceActivate(String option, String service) {
        this.option = option;
        this.service = service;
    }
}
