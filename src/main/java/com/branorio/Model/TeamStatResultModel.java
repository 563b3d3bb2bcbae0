/*
 * Wraps a single TeamStatResultModelResult in the field result, which stays null until setResult
 * is called.
 */
package com.branorio.Model;

import java.io.Serializable;

public class TeamStatResultModel  implements Serializable {
    private static final long serialVersionUID = -8130928592811887515L;
    private TeamStatResultModelResult result;

    public TeamStatResultModelResult getResult() {
        return result;
    }

    public void setResult(TeamStatResultModelResult result) {
        this.result = result;
    }
}
