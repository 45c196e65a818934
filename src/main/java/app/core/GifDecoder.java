/*
 * Reads GIF metadata from a byte buffer without decoding pixels. setData must run first: it makes
 * a little-endian read-only view and a fresh GifHeader. readHeader then reads the screen
 * descriptor and global colour table, and walks blocks until the trailer or an error, collecting
 * frame positions, timing, disposal, transparency and the loop count. Failures are recorded as
 * status 1 on the header instead of being thrown, and readByte and readShort return 0 once data
 * runs out, which ends the block loop.
 */
package app.core;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import bytes.ByteSource;
import coroutine.context.ContextHolder;
import flow.FlowBuffer;

public final class GifDecoder {
   /**
    * Scratch area of 256 bytes for application-extension sub-blocks, large enough for the biggest
    * sub-block, whose length byte tops out at 255.
    */
   public final Object block;
   /**
    * Length of the sub-block most recently read into block.
    */
   public int blockSize;
   /**
    * Holds the ByteBuffer from setData, typed as Comparable, which ByteBuffer implements.
    */
   public Comparable buffer;
   /**
    * Holds the GifHeader that the parse fills in; setData replaces it.
    */
   public Object header;

   public GifDecoder() {
      this.block = new byte[256];
      this.blockSize = 0;
   }

   /**
    * Starts a parse of data: a fresh header, and a read-only view from position 0 in GIF's
    * little-endian byte order.
    */
   public final GifDecoder setData(ByteBuffer data) {
      // A new header drops the status and frames of any earlier parse.
      this.header = new GifHeader();
      this.blockSize = 0;
      ByteBuffer view = data.asReadOnlyBuffer();
      view.position(0);
      this.buffer = view.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      return this;
   }

   /**
    * Any nonzero status counts as an error, and every method here sets only 1.
    */
   public final boolean hasError() {
      return ((GifHeader)this.header).status != 0;
   }

   /**
    * Reads colorCount RGB triplets and returns opaque ARGB ints in a 256-entry table, so any
    * byte-sized index stays in bounds and unused entries stay 0.
    */
   public final int[] readColorTable(int colorCount) {
      byte[] colorBytes = new byte[colorCount * 3];
      int[] table;
      int index;
      int offset;
      try {
         ((ByteBuffer)this.buffer).get(colorBytes);
         table = new int[256];
         index = 0;
         offset = 0;
      } catch (BufferUnderflowException e) {
         // Too few bytes for the table gives null with status 1.
         table = null;
         ((GifHeader)this.header).status = 1;
         return table;
      }

      while(true) {
         if(index >= colorCount) {
            return table;
         }

         int greenOffset = offset + 1;
         try {
            int red = colorBytes[offset] & 255;
            int blueOffset = offset + 2;
            int green = colorBytes[greenOffset] & 255;
            offset += 3;
            // Bytes 0x10, 0x20, 0x30 become 0xFF102030: alpha FF, then red, green and blue.
            table[index] = green << 8 | (red << 16 | 0xff000000) | colorBytes[blueOffset] & 255;
            index++;
         } catch (BufferUnderflowException e) {
            break;
         }
      }

      ((GifHeader)this.header).status = 1;
      return table;
   }

   public final GifHeader readHeader() {
      // Throws when setData has not run, because there is no buffer yet.
      if((ByteBuffer)this.buffer == null) {
         throw new IllegalStateException("You must call setData() before parseHeader()");
      }
      // A header already in error is returned unchanged without reading further.
      if(this.hasError()) {
         return (GifHeader)this.header;
      }

      String id = "";
      // Reads the signature and version; only the "GIF" prefix is checked, so the version is never
      // validated.
      for(int i = 0; i < 6; i++) {
         id = id + (char)this.readByte();
      }

      if(!id.startsWith("GIF")) {
         ((GifHeader)this.header).status = 1;
      } else {
         ((GifHeader)this.header).width = this.readShort();
         ((GifHeader)this.header).height = this.readShort();
         // Bit 7 of the packed byte flags a global table, and the low 3 bits give its size as 2 <<
         // n, so 7 gives 256 entries and 0 gives 2.
         int packed = this.readByte();
         GifHeader screenHeader = (GifHeader)this.header;
         screenHeader.gctFlag = (packed & 128) != 0;
         screenHeader.gctSize = 2 << (packed & 7);
         screenHeader.bgIndex = this.readByte();
         // Pixel aspect ratio, not used.
         this.readByte();
         if(((GifHeader)this.header).gctFlag && !this.hasError()) {
            GifHeader tableHeader = (GifHeader)this.header;
            tableHeader.gct = this.readColorTable(tableHeader.gctSize);
            GifHeader colorHeader = (GifHeader)this.header;
            // A table cut short sets status 1 and leaves gct null, so no background is read.
            if(colorHeader.gct != null) {
               colorHeader.bgColor = colorHeader.gct[colorHeader.bgIndex];
            }
         }
      }

      if(!this.hasError()) {
         boolean done = false;
         // Runs until the trailer or the first error; with the data gone, readByte sets status 1,
         // so the loop always stops.
         while(!done && !this.hasError() && ((GifHeader)this.header).frameCount <= Integer.MAX_VALUE) {
            int code = this.readByte();
            // Per the GIF format, 33 starts an extension, 44 an image descriptor and 59 the
            // trailer; any other byte is an error.
            if(code != 33) {
               if(code != 44) {
                  if(code != 59) {
                     ((GifHeader)this.header).status = 1;
                     continue;
                  }

                  done = true;
                  continue;
               }

               GifHeader frameHeader = (GifHeader)this.header;
               // Reuses the frame a graphic control extension just made, so its timing applies to
               // this image; a frame is created only when none exists.
               if(frameHeader.currentFrame == null) {
                  frameHeader.currentFrame = new GifFrame();
               }

               frameHeader.currentFrame.x = this.readShort();
               ((GifHeader)this.header).currentFrame.y = this.readShort();
               ((GifHeader)this.header).currentFrame.width = this.readShort();
               ((GifHeader)this.header).currentFrame.height = this.readShort();
               int packed = this.readByte();
               boolean lctFlag = (packed & 128) != 0;
               // Local table size is 2 to the power of the low 3 bits plus 1, so 2 gives 8
               // entries, the same as the global rule; bit 6 flags interlacing.
               int lctSize = (int)Math.pow(2.0, (double)((packed & 7) + 1));
               GifFrame frame = ((GifHeader)this.header).currentFrame;
               frame.interlace = (packed & 64) != 0;
               if(lctFlag) {
                  frame.lct = this.readColorTable(lctSize);
               } else {
                  frame.lct = null;
               }

               ((GifHeader)this.header).currentFrame.bufferFrameStart = ((ByteBuffer)this.buffer).position();
               // LZW minimum code size, then the image data sub-blocks are skipped.
               this.readByte();
               try {
                  int size;
                  do {
                     size = this.readByte();
                     ByteBuffer source = (ByteBuffer)this.buffer;
                     ((Buffer)source).position(source.position() + size);
                  } while(size > 0);
               } catch (IllegalArgumentException e) {
               }

               // A frame is counted and added only when no error has occurred, and
               // bufferFrameStart marks where its LZW data begins.
               if(this.hasError()) {
                  continue;
               }

               GifHeader countHeader = (GifHeader)this.header;
               countHeader.frameCount++;
               countHeader.frames.add(countHeader.currentFrame);
               continue;
            }

            // Label 1 is plain text, 249 graphic control, 254 comment and 255 application; other
            // labels have their sub-blocks skipped.
            int label = this.readByte();
            if(label != 1) {
               if(label != 249) {
                  if(label != 254) {
                     if(label != 255) {
                        try {
                           int size;
                           do {
                              size = this.readByte();
                              ByteBuffer source = (ByteBuffer)this.buffer;
                              ((Buffer)source).position(source.position() + size);
                           } while(size > 0);
                        } catch (IllegalArgumentException e) {
                        }
                     } else {
                        // The first sub-block holds the application identifier; a short read sets
                        // status 1.
                        int firstSize = this.blockSize = this.readByte();
                        Object blockData = this.block;
                        if(firstSize > 0) {
                           int count = 0;
                           try {
                              while(true) {
                                 int total = this.blockSize;
                                 if(count >= total) {
                                    break;
                                 }

                                 int toRead = total - count;
                                 ((ByteBuffer)this.buffer).get((byte[])blockData, count, toRead);
                                 count += toRead;
                              }
                           } catch (Exception e) {
                              ((GifHeader)this.header).status = 1;
                           }
                        }

                        // The first 11 bytes of block are the identifier.
                        String app = "";
                        for(int i = 0; i < 11; i++) {
                           app = app + (char)((byte[])blockData)[i];
                        }

                        // For the NETSCAPE2.0 extension each further sub-block is read until a
                        // zero length or an error.
                        if(app.equals("NETSCAPE2.0")) {
                           do {
                              if((this.blockSize = this.readByte()) > 0) {
                                 int count = 0;
                                 try {
                                    while(true) {
                                       int total = this.blockSize;
                                       if(count >= total) {
                                          break;
                                       }

                                       int toRead = total - count;
                                       ((ByteBuffer)this.buffer).get((byte[])blockData, count, toRead);
                                       count += toRead;
                                    }
                                 } catch (Exception e) {
                                    ((GifHeader)this.header).status = 1;
                                 }
                              }

                              byte[] blockBytes = (byte[])blockData;
                              // A sub-block starting with 1 carries a little-endian loop count in
                              // its next two bytes, so 05 00 gives 5.
                              if(blockBytes[0] == 1) {
                                 int low = blockBytes[1] & 255;
                                 int high = blockBytes[2] & 255;
                                 GifHeader loopHeader = (GifHeader)this.header;
                                 // A count of 0 is stored as -1.
                                 if((loopHeader.loopCount = high << 8 | low) == 0) {
                                    loopHeader.loopCount = -1;
                                 }
                              }
                           } while(this.blockSize > 0 && !this.hasError());
                           continue;
                        }

                        try {
                           int size;
                           do {
                              size = this.readByte();
                              ByteBuffer source = (ByteBuffer)this.buffer;
                              ((Buffer)source).position(source.position() + size);
                           } while(size > 0);
                        } catch (IllegalArgumentException e) {
                        }
                     }
                  } else {
                     try {
                        int size;
                        do {
                           size = this.readByte();
                           ByteBuffer source = (ByteBuffer)this.buffer;
                           ((Buffer)source).position(source.position() + size);
                        } while(size > 0);
                     } catch (IllegalArgumentException e) {
                     }
                  }
               } else {
                  ((GifHeader)this.header).currentFrame = new GifFrame();
                  // Skips the block size byte, then the packed byte gives disposal in bits 2 to 4
                  // and transparency in bit 0.
                  this.readByte();
                  int packed = this.readByte();
                  GifFrame controlFrame = ((GifHeader)this.header).currentFrame;
                  // A disposal of 0 is stored as 1.
                  if((controlFrame.dispose = (packed & 28) >> 2) == 0) {
                     controlFrame.dispose = 1;
                  }

                  controlFrame.transparency = (packed & 1) != 0;
                  short delay = this.readShort();
                  // Any delay below 2 is replaced with 10.
                  if(delay < 2) {
                     delay = 10;
                  }

                  GifFrame delayFrame = ((GifHeader)this.header).currentFrame;
                  // Delay is multiplied by 10, so 5 becomes 50 and a replaced delay becomes 100.
                  delayFrame.delay = delay * 10;
                  // Reads the transparent colour index, then skips the block terminator.
                  delayFrame.transIndex = this.readByte();
                  this.readByte();
               }
            } else {
               // Label 1, plain text, is skipped sub-block by sub-block, as above.
               try {
                  int size;
                  do {
                     size = this.readByte();
                     ByteBuffer source = (ByteBuffer)this.buffer;
                     ((Buffer)source).position(source.position() + size);
                  } while(size > 0);
               } catch (IllegalArgumentException e) {
               }
            }
         }

         GifHeader result = (GifHeader)this.header;
         // Sets status 1 when the frame count is negative.
         if(result.frameCount < 0) {
            result.status = 1;
         }
      }

      return (GifHeader)this.header;
   }

   /**
    * Any read failure sets status 1 and yields 0, which readHeader treats as an unknown block
    * code.
    */
   public final int readByte() {
      int value;
      try {
         value = ((ByteBuffer)this.buffer).get() & 255;
      } catch (Exception e) {
         ((GifHeader)this.header).status = 1;
         value = 0;
      }

      return value;
   }

   /** Little-endian 16 bits; like readByte, underflow sets status 1 and yields 0. */
   public final short readShort() {
      try {
         return ((ByteBuffer)this.buffer).getShort();
      } catch (BufferUnderflowException e) {
         ((GifHeader)this.header).status = 1;
         return 0;
      }
   }

   /**
    * Stores the four arguments as given, with no 256-byte block and no GifHeader; the parsing
    * methods cast these fields to byte[], ByteBuffer and GifHeader, so they rely on the
    * no-argument constructor and setData.
    */
   public GifDecoder(int blockSize, ContextHolder header, ByteSource buffer, FlowBuffer block) {
      this.block = block;
      this.blockSize = blockSize;
      this.buffer = buffer;
      this.header = header;
   }
}
