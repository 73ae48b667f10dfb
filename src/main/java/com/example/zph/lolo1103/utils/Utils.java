/*
 * Static helpers that share one application Context, which init must set before show or clearCache
 * runs. Article lists are stored as JSON in the same result.list shape the API returns, so
 * getWeixinData parses both server replies and saved files. A failed file read returns an empty
 * string, and a failed write shows its message as a toast.
 */
package com.example.zph.lolo1103.utils;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.zph.lolo1103.entity.JingXuan;
import com.example.zph.lolo1103.entity.Result;
import com.example.zph.lolo1103.entity.Weixin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具类: 提示、文件读写、列表的JSON存取
 */
public class Utils {
    private static Context context;
    private static final Utils instance = new Utils();

    public static void init(Context c) {
        // Only the application context is kept, so holding it in a static field does not keep any
        // activity alive.
        context = c.getApplicationContext();
    }

    public static Utils getInstance() {
        return instance;
    }

    //清空应用的缓存目录
    public void clearCache() {
        delete(context.getCacheDir());
    }

    /**
     * Children are deleted depth-first, so each subdirectory is already empty when f.delete()
     * runs; dir itself is kept.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
                f.delete();
            }
        }
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String readFileSdcardFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeFileSdcardFile(String path, String text) {
        try {
            Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            show(e.getMessage());
        }
    }

    //按接口返回的格式保存列表
    public static void writeWeixinData(List<Weixin> list, String path) {
        Result result = new Result();
        result.setList(list);
        JingXuan jingXuan = new JingXuan();
        jingXuan.setResult(result);
        writeFileSdcardFile(path, JSON.toJSONString(jingXuan));
    }

    public static List<Weixin> getWeixinData(String json) {
        return JSON.parseObject(json, JingXuan.class).getResult().getList();
    }

    public static List<Weixin> readWeixinFromFile(String path) {
        // A missing file gives an empty list instead of a parse error; an existing file is parsed
        // as it is.
        if (!new File(path).exists()) {
            return new ArrayList<>();
        }
        return getWeixinData(readFileSdcardFile(path));
    }

    public static String getTime(long time) {
        // Formats as month-day hour:minute in the default time zone, with no year.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
