/*
 * Request body for publishing a rule file, bound from JSON through its setters; folder and
 * fileName place the file under the rule directory, e.g. folder "a" with fileName "r.txt" gives
 * a/r.txt holding content.
 */
package cn.com.torlario.shuffle.spring.dashboard.rest.dto;

/**
 * 发布规则的请求内容
 * 
 *
 */
public class PublishVm {

    private String folder;
    private String fileName;
    private String content;

    public String getFolder() { return folder; }
    public void setFolder(String folder) { this.folder = folder; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

}
