/*
 * Top-level holder that fastjson maps an article response onto and that Utils writes back out;
 * result is its only field.
 */
package com.example.zph.lolo1103.entity;

/**
 * The whole Juhe weixin response: {"reason":..,"result":{"list":[..]},"error_code":0}.
 */
public class JingXuan {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
