/*
 * Catalog of the PDF templates bundled in assets, grouped by category folder. The first getAll
 * call fills the fixed category list and, for each category, the file names in the asset folder of
 * that name. getValue turns one category, or "全部" for all of them, into display entries with a
 * name, asset path, preview icon and VIP flag. Both collections are static and shared by every
 * caller.
 */
package com.kx.printerpaper.utils;

import android.content.res.AssetManager;

import com.kx.printerpaper.MyApp;
import com.kx.printerpaper.entity.DataEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfDataUtils {


    /**
     * Maps each category name to the file names in its asset folder; it is filled once by init.
     */
    public static Map<String, List<String>> pdfMap = new HashMap<>();
    public static List<String> type = new ArrayList<>();

    private static void init(){
        // A non-empty type list means the catalog is already loaded, so repeated calls do not
        // re-scan assets.
        if(type.size()>0){
            return;
        }
        type.add("工作");
        type.add("书写");
        type.add("计划");
        type.add("记录");
        type.add("学习");
        type.add("清单");
        type.add("设计");
        type.add("音乐");
        type.add("财务");
        type.add("创作");
        type.add("记忆");
        type.add("手账");
        for (int i = 0; i < type.size(); i++) {
            pdfMap.put(type.get(i),getFileFromAssets(type.get(i)));
        }
    }

    /**
     * Lists the entries directly under the named asset folder. An I/O error is logged and yields
     * an empty list. The returned list is fixed-size.
     */
    public static List<String> getFileFromAssets(String file) {
        AssetManager assets = MyApp.context.getAssets();
        try {
            String[] list = assets.list(file);
            return Arrays.asList(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static List<String> getAll() {
        init();
        List<String> data = new ArrayList<>();
        // The order follows HashMap iteration, not the category order in type.
        for (String key : pdfMap.keySet()) {
            data.addAll(pdfMap.get(key));
        }
        return data;
    }

    public static List<String> getKey() {
        // Returns the shared list itself, which stays empty until getAll has run.
        return type;
    }

    public static List<DataEntity> getValue(String key){
        List<DataEntity> data = new ArrayList<>();
        List<String> value;
        if(key.equals("全部")){
            value = getAll();
        }else{
            value = pdfMap.get(key);
        }
        for (int i = 0; i < value.size(); i++) {
            DataEntity dataEntity = new DataEntity();
            dataEntity.name = value.get(i).replaceAll("_kx.pdf","");
            dataEntity.path = value.get(i);
            dataEntity.icon = "file:///android_asset/img/" + value.get(i).replaceAll(".pdf",".png");
            if(dataEntity.name.equals("七日计划")){
                dataEntity.isVip = false;
            }else{
                dataEntity.isVip = true;
            }
            data.add(dataEntity);
        }
        return data;
    }

}
