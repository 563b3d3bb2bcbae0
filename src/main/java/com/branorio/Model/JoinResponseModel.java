/*
 * Carries a transaction id, a joined-user count and two balances, each read and replaced through a
 * getter and setter.
 */
package com.branorio.Model;

import java.io.Serializable;

public class JoinResponseModel implements Serializable {

    private static final long serialVersionUID = -7181051605434421868L;

    private int transaction_id;
    /**
     * An int here, while GameDetailModel keeps total_user_joined as a String, so copying between
     * them needs a conversion.
     */
    private int total_user_joined;
    /**
     * Balances stay as received text; parse them before comparing amounts.
     */
    private String balance;
    private String bonus_balance;

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBonus_balance() {
        return bonus_balance;
    }

    public void setBonus_balance(String bonus_balance) {
        this.bonus_balance = bonus_balance;
    }

    public int getTotal_user_joined() {
        return total_user_joined;
    }

    public void setTotal_user_joined(int total_user_joined) {
        this.total_user_joined = total_user_joined;
    }
}
