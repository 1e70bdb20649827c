/*
 * Writes rule file content received over HTTP into the Shuffle rule directory, creating the
 * directory, the sub-folder and the file as needed. Both the folder and the final file path are
 * compared with the rule directory's canonical path before anything under them is created.
 */
package cn.com.torlario.shuffle.spring.dashboard.rest;

import cn.com.torlario.shuffle.spring.dashboard.rest.dto.PublishVm;

import com.ecc.shuffle.common.PropertiesLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 规则管理(仅提供发布规则的管理);
 * 
 *
 */
@RestController
@RequestMapping("/api/shuffle")
public class ShufflePublishResource {


    /**
     * 发布规则接口，允许使用网络进行控制
     * 
     * @param publishVm
     * @throws IOException
     */
    @PostMapping("/publish")
    public void publish(@RequestBody PublishVm publishVm) throws IOException {
        String ruleFilePath = PropertiesLoader.getInstance().getShufflepath();
        File ruleDir = new File(ruleFilePath);
        if (!ruleDir.exists()) {
            ruleDir.mkdirs();
        }

        File folderDir = new File(ruleDir, publishVm.getFolder());
        // The check runs before mkdirs, so a folder such as ../x is rejected before any directory
        // outside the rule directory is created.
        if (!isInside(ruleDir, folderDir)) {
            throw new IOException("Invalid publish folder");
        }
        if (!folderDir.exists()) {
            folderDir.mkdirs();
        }

        File file = new File(folderDir, publishVm.getFileName());
        if (!isInside(ruleDir, file)) {
            throw new IOException("Invalid publish file name");
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        
        // FileOutputStream truncates existing content, so publishing replaces the whole file
        // rather than appending to it.
        try(FileOutputStream fos = new FileOutputStream(file)){
          IOUtils.write(publishVm.getContent(), fos);
        }
    }

    // 防止通过 "../" 等路径写到规则目录之外
    private static boolean isInside(File dir, File target) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops prefix matches on sibling names. With dir /data/rules, the
        // path /data/rules2/a starts with /data/rules but not with /data/rules/, so it is
        // rejected.
        return targetPath.equals(dirPath) || targetPath.startsWith(dirPath + File.separator);
    }

}
