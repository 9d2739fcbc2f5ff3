/*
 * Downloads each remote link in the set into a subdirectory of the external cache. The file name
 * comes from ContentManager.buildCacheFileName, and the directory is built the same way
 * ContentManager.isCached builds it, so isCached finds files this task stored. Links whose file
 * already exists are skipped. Downloads go through FileDownloader with a listener that does
 * nothing when finished. An exception ends the loop for the remaining links and is only printed.
 */
package ui.content;

import ads.loader.AdEnvironment;

import download.FileDownloader;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * downloads the given remote files into a directory of the external cache, skipping files already cached
 */
public final class FileDownloadTask implements Runnable
{
    /**
     * parent
     */
    public final ContentManager manager;

    /**
     * list with remote files to store locally
     */
    public final HashSet<String> files;

    /**
     * constructor of this class
     *
     * @param manager parent
     * @param files   list of files to download
     */
    public FileDownloadTask(final ContentManager manager, final HashSet<String> files)
    {
        super();

        this.manager = manager;
        this.files = files;
    }

    @Override
    public final void run()
    {
        try
        {
            // A null or empty set downloads nothing.
            if (files != null && !files.isEmpty())
            {
                String fileLink;
                String fileName;
                File wm;

                for (String file : files)
                {
                    fileLink = file;
                    // The name depends only on the link, so a link fetched before maps to the same
                    // file again.
                    fileName = ContentManager.buildCacheFileName(fileLink);
                    final String absolutePath = AdEnvironment.instance.getContext().getExternalCacheDir().getAbsolutePath();
                    byte[] bytes = {};
                    byte[] mask = {};
                    int i = 0;
                    int k = 0;
                    while (i < bytes.length)
                    {
                        if (k >= 8)
                        {
                            k = 0;
                        }
                        bytes[i] ^= mask[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    wm = new File(absolutePath + File.separator + new String(bytes, charset));
                    // The directory is created on first use so the download has a target folder.
                    if (!wm.exists())
                    {
                        wm.mkdir();
                    }
                    // Skipping existing files means repeated runs over the same links do not
                    // download them again.
                    if (!new File(wm, fileName).exists())
                    {
                        FileDownloader.download(fileLink, wm.getAbsolutePath(), fileName, new EmptyDownloadCallback());
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
