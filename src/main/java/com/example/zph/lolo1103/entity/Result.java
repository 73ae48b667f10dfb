/*
 * Carries the Weixin entry list that parsed responses expose through getResult().
 */
package com.example.zph.lolo1103.entity;

import java.util.List;

public class Result {

    private List<Weixin> list;

    public List<Weixin> getList() {
        return list;
    }

    public void setList(List<Weixin> list) {
        this.list = list;
    }
}
