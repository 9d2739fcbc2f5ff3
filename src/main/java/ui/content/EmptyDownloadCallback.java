package ui.content;

import download.FileDownloader;

/**
 * empty implementation of {@link FileDownloader.Listener}, that should be used where no overriding logic is needed
 */
public final class EmptyDownloadCallback implements FileDownloader.Listener
{
    @Override
    public final void onFinished()
    {
        //do nothing
    }
}
