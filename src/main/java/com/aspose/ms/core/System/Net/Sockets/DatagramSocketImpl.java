/*
 * Adapts a java.nio DatagramChannel and its DatagramSocket adaptor to the SocketImpl contract for
 * UDP, writing each outcome as a numeric code into error[0], where 0 means success. The
 * constructor opens the channel. Bind or connect fixes the local or peer address, and close sets
 * both objects to null, after which the methods that check for null report an error. Connected
 * traffic uses send and receive, while sendTo and receiveFrom handle unconnected datagrams and
 * hand off to those two in some states. The channel's blocking mode selects the read path, and
 * poll and register leave the channel non-blocking.
 */
package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.ArraySegment;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.Net.EndPoint;
import com.aspose.ms.core.System.Net.IPAddress;
import com.aspose.ms.System.Net.IPEndPoint;
import com.aspose.ms.System.Net.SocketAddress;
import com.aspose.ms.System.Net.Sockets.SocketException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core._net.util.ByteArrayConverter;
import com.aspose.ms.lang.Operators;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * socket and channel are the same endpoint seen through two APIs, and both are null after close.
 * localAddress holds the address resolved during bind and is preferred over the adaptor's own
 * local address in getLocalEndPoint.
 */
class DatagramSocketImpl implements SocketImpl {

    // jdk DatagramSocket implementation
    private DatagramSocket socket = null; // 可以用来获取socket有关信息
    // jdk DatagramChannel implementation
    private DatagramChannel channel = null;
    // 是bind的时候的本机地址（因为可能用到一个不在interface上的地址，所以要单独保存）
    private InetSocketAddress localAddress;

    /**
     * Every closed instance hashes to -1; otherwise the hash is derived from the adaptor's string
     * form.
     */
    @Override
    public int hashCode() {
        if (socket == null) {
            return -1;
        }
        return socket.toString().hashCode();
    }

    /**
     * Opening the channel also creates the adaptor returned by channel.socket(), so both fields
     * refer to one underlying socket; an IOException surfaces unchecked as a RuntimeException.
     */
    public DatagramSocketImpl() {
        try {
            channel = DatagramChannel.open();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        socket = channel.socket();
    }

    // 什么信息返回给error
    // errorcode为0意味着ok，其他都是error
    @Override
    public int getAvailable(int[] error) {
        // The byte count is always 0; only the connection state is reported, as 10054 when the
        // channel has no peer.
        error[0] = socket.getChannel().isConnected() ? 0 : 10054;
        return 0;
    }

    /**
     * A closed instance and any failure of configureBlocking both yield 10022. The mode set here
     * decides whether receive and receiveFrom read through the channel or the adaptor, and whether
     * a zero-byte result becomes 10035.
     */
    @Override
    public void setBlocking(boolean blocking, int[] error) {
        error[0] = 0;
        if (socket == null) {
            error[0] = 10022; //INVALID_ARGUMENT
            return;
        }
        try {
            channel.configureBlocking(blocking);
        } catch (Exception e) {
            error[0] = 10022;
        }
    }

    /**
     * error[0] stays 0 on every path here; the result is null when no address is available, for
     * example before bind, when the adaptor reports no local address, or when reading it throws.
     */
    @Override
    public EndPoint getLocalEndPoint(int[] error) {
        error[0] = 0;
        InetSocketAddress address;
        try {
            // bind 时保存的地址优先
            if (localAddress != null) {
                address = localAddress;
            } else {
                address = (InetSocketAddress) socket.getLocalSocketAddress();
            }
        } catch (Exception e) {
            address = null;
        }
        // A port of 0 passes this check, so an address with port 0 still yields an endpoint.
        if (address != null && address.getAddress() != null && address.getPort() >= 0) {
            // The bound address itself becomes the endpoint address. The port is copied unchanged.
            return new IPEndPoint(new IPAddress(address.getAddress().getAddress()), address.getPort());
        }
        return null;
    }

    /**
     * There are three outcomes: a bound socket with a peer gives the peer endpoint, a bound socket
     * without one gives null with 10057, and an unbound or closed instance gives null with error
     * 0. A connected channel is bound implicitly, so connect without bind still reaches the first
     * branch.
     */
    @Override
    public EndPoint getRemoteEndPoint(int[] error) {
        error[0] = 0;
        if (socket != null && socket.isBound()) {
            InetSocketAddress remoteAddress;
            try {
                remoteAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
            } catch (Exception e) {
                remoteAddress = null;
            }
            // The peer must have a positive port; a port of 0 falls through to 10057.
            if (remoteAddress != null && remoteAddress.getAddress() != null
                    && remoteAddress.getPort() > 0) {
                return new IPEndPoint(new IPAddress(remoteAddress.getAddress().getAddress()), remoteAddress.getPort());
            }
            error[0] = 10057; // NOT_CONNECTED
            return null;
        }
        return null;
    }

    @Override
    public SocketImpl accept(int[] error) {
        throw new NotImplementedException();
    }

    @Override
    public SocketImpl createSslSocket(EndPoint epRemoteEndPoint) {
        throw new NotImplementedException();
    }

    @Override
    public void bind(EndPoint localEP, int[] error) {
        error[0] = 0;

        // An endpoint that does not come through as an IPEndPoint gets 10044 before any socket
        // state is checked.
        IPEndPoint ipep = Operators.as(localEP, IPEndPoint.class);
        if (ipep == null) {
            error[0] = 10044;
            return;
        }else{
            // An instance can be bound only once and not after connect; closed instances also end
            // here.
            if (socket == null || socket.isBound() || socket.isConnected()) {
                error[0] = 10022; // INVALID_ARGUMENT
                return;
            }
            try {
                // 是一个临时socket，用来得到实际要bind的本机地址
                Socket tempSocket = new Socket();
                // The IP address is turned into text and resolved back with getByName. Binding the
                // temporary TCP socket turns a requested port of 0 into a concrete ephemeral port,
                // for example 50123, and that exact address and port are then used for the
                // datagram bind. The temporary socket is closed just before that bind.
                tempSocket.bind(new InetSocketAddress(InetAddress.getByName(ipep.getAddress().toString()), ipep.getPort()));
                // The resolved address is kept so that getLocalEndPoint reports it instead of
                // asking the adaptor.
                localAddress = (InetSocketAddress)tempSocket.getLocalSocketAddress();
                tempSocket.close();
                socket.bind(localAddress);
            }catch (Exception e) {
                // Any failure in resolving, in the temporary bind or in the datagram bind prints
                // the stack trace and is reported as 10048.
                e.printStackTrace();
                error[0] = 10048; // Only one usage of each socket address (protocol/network address/port) is normally permitted
                return;
            }
        }
    }

    @Override
    public void close(int[] error) {
        // Both objects are closed even if the first close fails, and either failure leaves 10022;
        // nulling the fields makes a second close a no-op with error 0.
        error[0] = 0;
        if(socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                error[0] = 10022;
            }
            try {
                channel.close();
            } catch (Exception e) {
                error[0] = 10022;
            }
            socket = null;
            channel = null;
        }
    }

    @Override
    public void connect(EndPoint epRemoteEndPoint, int[] error) {
        /*
            指定对方的地址，且之后只收这个地址的信息，其他的会被ignore。
            connect 本身不发送任何 udp 包，所以不可达的端口/主机要到之后的
            send 或 receive 才会表现为错误。
        */

        error[0] = 0;
        // Checks run in a fixed order: endpoint type (10044), then a closed instance (10022), then
        // an existing peer (10056). A wrong endpoint type is therefore reported even on a closed
        // socket.
        IPEndPoint epInfo = Operators.as(epRemoteEndPoint,IPEndPoint.class);

        if (epInfo == null) {
            error[0] = 10044;
            return;
        }

        if (socket == null) {
            error[0] = 10022; //INVALID_ARGUMENT
            return;
        }

        if (socket.isConnected() || channel.isConnected()) {
            error[0] = 10056; // ALREADY_CONNECTED
            return;
        }else{
            try {
                // Connecting a datagram channel binds it first if it is unbound. localAddress
                // stays null in that case, so getLocalEndPoint then reads the adaptor's address.
                channel.connect(
                        new InetSocketAddress(InetAddress.getByName(epInfo.getAddress().toString()), epInfo.getPort()));
            } catch (AlreadyConnectedException e) {
                error[0] = 10056; // ALREADY_CONNECTED'
                return;
            } catch (ConnectionPendingException e) {
                error[0] = 10036; // IN_PROGRESS'
                return;
            } catch (UnresolvedAddressException e) {
                error[0] = 10039; // ADDRESS_REQUIRED 'Unresolved address on connect'
                return;
            } catch (UnsupportedAddressTypeException e) {
                error[0] = 10041; // PROTOTYPE 'Unsupported address type on connect'
                return;
            } catch (AsynchronousCloseException e) {
                error[0] = 10004; //INTERRUPTED 'The socket has been closed'
                return;
            } catch (Exception e) {
                // Any exception type not caught above, an IOException included, becomes 10061.
                error[0] = 10061; //CONNECTION_REFUSED
                return;
            }
        }
    }

    /**
     * 什么信息返回给error<br>
     * errorcode为0意味着ok，其他都是error
     */
    @Override
    public void listen (int backlog, int[] error) {
        // No path through this method returns with error 0. An unbound, closed or connected
        // instance gets an error code, and a bound, unconnected one gets a thrown SocketException.
        error[0] = 0;
        if (socket == null || !socket.isBound()) {
            error[0] = 10022; //INVALID_ARGUMENT
            return;
        }else if (socket.isConnected() || channel.isConnected()) {
            error[0] = 10056; //ALREADY_CONNECTED
            return;
        }else{
            // 已经bind且没有connect时抛出异常
            throw new SocketException(0);
        }
    }

    /**
     * 把 channel 注册到一个新的 selector 上并 select 一次。
     * @param mode 0 检查可读，其他值检查可写
     * @param timeout 小于0时一直等待，大于999时除以1000作为 select 的毫秒数，其他情况等待1毫秒
     */
    @Override
    public boolean poll(int mode, int timeout, com.aspose.ms.System.Net.Sockets.Socket socket, int[] error) {
        // A failure to open the selector is not reported here; error[0] stays 0.
        error[0] = 0;

        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            error[0] = 0;
        }

        // 0 表示读，1 表示写，由 register 转换为 SelectionKey 的操作位
        int interesting = mode == 0? 0 : (1 <<0);
        // register converts the 0 or 1 to OP_READ or OP_WRITE and switches the channel to
        // non-blocking, which stays in effect after poll returns.
        register(selector,interesting,socket,error);

        // A failed registration is not reported to the caller: the error is cleared, the selector
        // closed, and the result is true only when mode is 2.
        if (error[0] != 0) {
            error[0] = 0;
            SelectorUtil.close(selector);
            if (mode == 2) return true;
            return false;
        }

        boolean ret = false;
        // select 的超时，单位毫秒，0 表示一直等待
        long off = Operators.castToInt64(1, 9);
        // Worked values: a timeout of -1 gives select(0), which waits until the channel is ready;
        // 500 gives 1 ms; 2500000 gives 2500 ms.
        if (timeout <0){
            off = Operators.castToInt64(0, 9);
        }else if (timeout > 999){
            off = Operators.castToInt64(timeout / 1000, 9);
        }

        try {
            // The result is true when at least one key is ready for the requested operation; a
            // select failure gives 10022 and false.
            ret = selector.select(off) > 0;
        } catch (Exception e) {
            error[0] = 10022;
        }
        // The selector is opened per call and closed on both return paths, so no registration
        // outlives the poll.
        SelectorUtil.close(selector);
        return ret;
    }

    /**
     * 以非阻塞方式把 channel 注册到 selector 上，interesting 大于0时关注写，否则关注读。
     */
    @Override
    public void register(Selector selector, int interesting,
                                   com.aspose.ms.System.Net.Sockets.Socket socket, int[] error) {
        // A failure, including a call on a closed instance, gives 10022.
        error[0] = 0;
        try {
            if (interesting > 0) {
                interesting = SelectionKey.OP_WRITE;
            } else {
                interesting = SelectionKey.OP_READ;
            }
            // SelectableChannel.register rejects channels in blocking mode, so the channel is made
            // non-blocking first. The change persists, so later receive and receiveFrom calls take
            // the channel path and report 10035 when nothing is pending.
            if (channel.isBlocking()) {
                channel.configureBlocking(false);
            }
            // 把 socket 作为 attachment 注册
            channel.register(selector, interesting, socket);
        } catch (Exception e) {
            error[0] = 10022;
        }
    }

    /**
     * A datagram connect completes inside connect itself, so this only reports whether the channel
     * has a peer.
     */
    @Override
    public boolean finishPendingConnect() {
        return channel.isConnected();
    }

    /**
     * 只有在 channel 已经 connect 的情况下才能接受。
     */
    @Override
    public int receive(byte[] buffer, int offset, int size, int socketFlags, int[] error) {
        error[0] = 0;
        int bytes = 0;

        // 如果这个socket为空的时候，返回的是10057 NOT_CONNECTED 'Socket is not connected'
        if (socket == null) {
            error[0] = 10057;
            return bytes;
        }

        try {
            // 如果这个Socket的连接并没有建立上。
            if (!channel.isConnected()) {
                // The connection check comes before the blocking test, so an unconnected
                // non-blocking call gets 10057 rather than 10035.
                error[0] = 10057;
                return bytes;
            }
            // 这个size不是bytebuffer中draining的个数，而是接受的最大长度size
            if (!channel.isBlocking()) {
                // The socket adaptor refuses to read in non-blocking mode, so the channel reads.
                bytes = channel.read(ByteBuffer.wrap(buffer, offset, size));
            } else {
                // In blocking mode the adaptor fills a packet over buffer[offset, offset+size) and
                // waits up to the timeout set through option 4102. The packet length is the
                // datagram size, cut to size when the datagram is larger.
                DatagramPacket packet = new DatagramPacket(buffer, offset, size);
                channel.socket().receive(packet);
                bytes = packet.getLength();
            }
            // Negative counts are clamped to 0 so callers never see a negative length.
            if (bytes < 0)
                bytes = 0;
        } catch(Exception e) {
            error[0] = 10054; // disconnect by other side.
            bytes = 0;
        }

        // do not have data and is not blocking. just wait
        if (bytes == 0 && !channel.isBlocking()) {
            // This check runs after the catch, so a non-blocking read that threw ends as 10035
            // instead of 10054.
            error[0] = 10035;
        }
        return bytes;
    }

    /**
     * Datagram socket 的接受方法，与 receive 相同，但没有 connect 时也收任何地址的信息，发送方的地址写入 remoteSocketAddress。
     */
    @Override
    public int receiveFrom(byte[] buffer, int offset, int size, int socketFlags, SocketAddress[] remoteSocketAddress, int[] error) {
        // A closed instance is handed to receive, which reports 10057.
        if (socket == null) {
            return receive(buffer, offset, size, socketFlags, error);
        }
        error[0] = 0;
        int bytes = 0;
        InetSocketAddress sender = null;
        try {
            if (!channel.isBlocking()) {
                ByteBuffer received = ByteBuffer.wrap(buffer, offset, size);
                sender = (InetSocketAddress) channel.receive(received);
                // channel.receive returns null when nothing is pending. The count is measured from
                // the buffer position: offset 10 and a 6-byte datagram leave position 16, giving
                // 6.
                bytes = received.position() - offset;
            } else {
                DatagramPacket packet = new DatagramPacket(buffer, offset, size);
                socket.receive(packet);
                bytes = packet.getLength();
                sender = (InetSocketAddress) packet.getSocketAddress();
            }
        } catch(Exception e) {
            error[0] = 10054;
            bytes = 0;
        }
        // remoteSocketAddress[0] is replaced only when a sender was obtained; when there is no
        // data or a failure, the caller's previous value stays.
        if (sender != null) {
            // The sender is stored as family, port (high byte first), then the IPv4 address from
            // byte 4 or the IPv6 address from byte 8.
            byte[] ip = sender.getAddress().getAddress();
            remoteSocketAddress[0] = ip.length == 4 ? new SocketAddress(2, 16) : new SocketAddress(23, 28);
            // Example: port 5353 (0x14E9) stores 0x14 at index 2 and 0xE9 at index 3. A 4-byte
            // address then fills indexes 4 to 7, and a 16-byte one fills indexes 8 to 23.
            remoteSocketAddress[0].set_Item(2, (byte) (sender.getPort() >> 8));
            remoteSocketAddress[0].set_Item(3, (byte) sender.getPort());
            for (int i = 0; i < ip.length; i++)
                remoteSocketAddress[0].set_Item((ip.length == 4 ? 4 : 8) + i, ip[i]);
        }

        // do not have data and is not blocking. just wait
        if (bytes == 0 && !channel.isBlocking()) {
            // As in receive, a non-blocking failure also ends here as 10035.
            error[0] = 10035;
        }
        return bytes;
    }

    /**
     * 在一定的情况下发送，有error返回错误的地方。
     */
    @Override
    public int send(byte[] buffer, int offset, int size, int socketFlags, int[] error) {
        error[0] = 0;
        int bytes = 0;

        // 如果这个socket为空的时候，返回的是10057 NOT_CONNECTED 'Socket is not connected'
        if (socket == null) {
            error[0] = 10057;
            return bytes;
        }

        try {
            // 如果这个Socket的连接并没有建立上。
            if (!channel.isConnected()) {
                error[0] = 10057;
                return bytes;
            }
            // The slice buffer[offset, offset+size) forms one datagram. write needs a connected
            // channel, which is why that is checked first.
            ByteBuffer sendBuffer = ByteBuffer.wrap(ByteArrayConverter.asJavaBytes(buffer),offset,size);
            // In non-blocking mode write returns 0 when the datagram could not be queued, which
            // becomes 10035 below; exceptions become 10054.
            bytes = channel.write(sendBuffer);
            if (bytes < 0)
                bytes = 0;
        } catch(Exception e) {
            error[0] = 10054;
            bytes = 0;
        }

        // nothing was sent and is not blocking. just wait
        if (bytes == 0 && !channel.isBlocking()) {
            error[0] = 10035;
        }
        return bytes;
    }

    /**
     * 参考 Socket : send
     */
    @Override
    public int sendTo(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEndPoint, int[] error) {
        // Send Datagram 需要指定remoteEndPoint to send data
        // 如果这时候，我们没有connect过，数据报直接发给remoteEndPoint而不connect，之后还能发给别的地址，也能收到别的地址的信息

        if (socket == null || channel.isConnected()) {
            // A connected socket sends through send, so remoteEndPoint is ignored and the datagram
            // goes to the connected peer; a closed instance gets 10057 from send.
            return send(buffer, offset, size, socketFlags,error);
        }
        error[0] = 0;
        IPEndPoint epInfo = Operators.as(remoteEndPoint,IPEndPoint.class);
        if (epInfo == null) {
            // A target that is not an IPEndPoint returns 0 with 10044 and sends nothing.
            error[0] = 10044;
            return 0;
        }
        int bytes = 0;
        try {
            // The datagram goes to the resolved address without connecting. An unbound channel is
            // bound to an ephemeral port first, so later receiveFrom calls can collect replies
            // from any sender.
            bytes = channel.send(ByteBuffer.wrap(ByteArrayConverter.asJavaBytes(buffer),offset,size),
                    new InetSocketAddress(InetAddress.getByName(epInfo.getAddress().toString()), epInfo.getPort()));
        } catch(Exception e) {
            error[0] = 10054;
            bytes = 0;
        }

        // nothing was sent and is not blocking. just wait
        if (bytes == 0 && !channel.isBlocking()) {
            error[0] = 10035;
        }
        return bytes;
    }

    /**
     * 参考setsockopt
     */
    @Override
    public void setSocketOption(int optionLevel, int optionName, Object optionValue, byte[] name, int length, int[] error) {
        error[0] = 0;
        // A non-null name array is not supported: error becomes -1 and NotImplementedException is
        // thrown.
        if (name != null) {
            error[0] = -1;
            throw new NotImplementedException();
        }

        // 需要检测 socket 是否存在
        if (socket == null) {
            error[0] = 10022; //INVALID_ARGUMENT
            return;
        }

        // The level switch only filters. Levels 0 and 6 continue only for option 1. Level 17
        // returns without applying anything, with 10022 unless the option is 1. Level 41 always
        // gives 10042. Any other level goes straight to the option switch.
        switch (optionLevel) {
        case 0: { // IP
            if (optionName != 1) {
                error[0] = 10042;
                return;
            }
            break;
        }
        case 6: { // Tcp
            if (optionName != 1) {
                error[0] = 10022;
                return;
            }
            break;
        }
        case 17: // Udp
            if (optionName != 1) {
                error[0] = 10022;
            }
            return;
        case 41: // IPv6
            error[0] = 10042;
            return;
        default:
            break;
        }

        // The value comes from optionValue when it is non-null, otherwise from length. For
        // example, a null optionValue with length 65536 under option 4098 sets a 65536-byte
        // receive buffer.
        int valueInt = 0, valueLength = length;

        try {
            // Only options 4, 4097, 4098 and 4102 are applied; any other number, including the 1
            // passed on by levels 0 and 6, ends as 10022.
            switch(optionName) {
                case 4: //ReuseAddress
                    boolean v;
                    if (optionValue != null) {
                        // Any non-zero int enables address reuse.
                        v = (int)Operators.unboxing(optionValue, int.class) != 0;
                    } else {
                        v = valueLength != 0;
                    }
                    socket.setReuseAddress(v);
                    break;

                case 4097: // SendBuffer
                    valueInt = valueLength;
                    if (optionValue != null) {
                        valueInt = (int)Operators.unboxing(optionValue, int.class);
                    }
                    // The Java setter throws for a non-positive size, and the catch reports that
                    // as 10022.
                    socket.setSendBufferSize(valueInt);
                    break;

                case 4098: // ReceiveBuffer
                    valueInt = valueLength;
                    if (optionValue != null) {
                        valueInt = (int)Operators.unboxing(optionValue, int.class);
                    }
                    socket.setReceiveBufferSize(valueInt);
                    break;

                case 4102: // ReceiveTimeout
                    valueInt = valueLength;
                    if (optionValue != null) {
                        valueInt = (int)Operators.unboxing(optionValue, int.class);
                    }
                    // The timeout is in milliseconds, and 0 means wait without limit; a negative
                    // value makes the setter throw, which becomes 10022.
                    socket.setSoTimeout(valueInt);
                    break;

                default:
                    error[0] = 10022;
            }
        } catch (Exception e) {
            error[0] = 10022;
        }

        return;
    }

    @Override
    public void getSocketOption(int optionLevel, int optionName, Object[] optionValue, int[] error) {
        // optionValue[0] is cleared first, so every error path leaves it null.
        optionValue[0] = null;
        error[0] = 0;

        // 需要检测 socket 是否存在，因为大多都是从socket中取值，所以如果socket都没有，肯定应该值NULL.
        if (socket == null) {
            error[0] = 10022; //INVALID_ARGUMENT
            return;
        }

        // Levels are filtered as in setSocketOption; level 17 returns with a null value.
        switch (optionLevel) {
        case 0: { // IP
            if (optionName != 1) {
                error[0] = 10042;
                return;
            }
            break;
        }
        case 6: { // Tcp
            if (optionName != 1) {
                error[0] = 10022;
                return;
            }
            break;
        }
        case 17: // Udp
            if (optionName != 1) {
                error[0] = 10022;
            }
            return;
        case 41: // IPv6
            error[0] = 10042;
            return;
        default:
            break;
        }

        try {
            int linerInt = 0;
            switch(optionName) {
                case 4: //ReuseAddress
                    // Boolean options are reported as 1 or 0 and the others as the adaptor's
                    // current int, each boxed.
                    linerInt = socket.getReuseAddress() == true? 1 : 0;
                    optionValue[0] = Operators.boxing(linerInt);
                    break;

                case 4097: // SendBuffer
                    linerInt = socket.getSendBufferSize();
                    optionValue[0] = Operators.boxing(linerInt);
                    break;

                case 4098: // ReceiveBuffer
                    linerInt = socket.getReceiveBufferSize();
                    optionValue[0] = Operators.boxing(linerInt);
                    break;

                case 4102: // ReceiveTimeout
                    linerInt = socket.getSoTimeout();
                    optionValue[0] = Operators.boxing(linerInt);
                    break;

                default:
                    error[0] = 10022;
            }
        } catch (Exception e) {
            error[0] = 10022;
            optionValue[0] = null;
        }
        return;
    }

    @Override
    public void getRawSocketOption(int optionLevel, int optionName, byte[][] optionValue, int[] error) {
        // This method always throws, after setting error[0] to -1.
        error[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public int ioControl(int ctrlCode, byte[] optionInValue, byte[] optionOutValue, int[] error) {
        // This method also always throws, after setting error[0] to -1.
        error[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public void shutdown(int waitTimeOut, int[] error
    ) {
        // For UDP, shutdown only drops the peer: a connected socket is disconnected and stays
        // open, while an unconnected or closed instance gets 10057.
        error[0] = 0;
        if (socket != null && socket.isConnected()) {
            try {
                socket.disconnect();
            } catch (Exception e) {
                error[0] = 10022;
            }
        } else {
            error[0] = 10057;
        }
    }


    /**
     * 打开 JRE 默认的 cacerts 密钥库，不存在时返回 null
     * @return
     */
    private FileInputStream openDefaultKeyStore() {
        // The cacerts file is found under the java.home system property. A missing property, a
        // missing file or any exception gives null, and a returned stream belongs to the caller.
        try {
            String home = System.getProperty("java.home");
            if (home == null) {
                return null;
            }

            home += "/lib/security/cacerts";

            File file = new File(home);
            if (file.exists()) {
                // JKS Java KeyStore
                return new FileInputStream(file);
            }
        } catch (Exception ex) {
            return null;
        }

        return null;
    }

    /**
     * 用 javax.net.ssl.keyStore 指定的密钥库（或默认的 cacerts）创建 SSLSocketFactory，失败时返回 null
     * @return
     */
    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sslFactory = null;
        try {
            String keyStoreFilePath = System.getProperty("javax.net.ssl.keyStore");
            FileInputStream keyStore = null;
            // The javax.net.ssl.keyStore property is used when it names an existing file.
            // Otherwise, or when the property is unset, the default store is tried, and keyStore
            // may still end up null.
            if (keyStoreFilePath != null) {
                File file = new File(keyStoreFilePath);
                if (file.exists()) {
                    keyStore = new FileInputStream(file);
                }else{
                    keyStore = openDefaultKeyStore();
                }
            } else {
                keyStore = openDefaultKeyStore();
            }

            String p = System.getProperty("javax.net.ssl.keyStorePassword");
            // Without javax.net.ssl.keyStorePassword a fixed default password is used, both to
            // load the store and to read its keys.
            if (p == null) {
                p = "changeit";
            }
            char[] keyStorePass = StringExtensions.toCharArray(p);

            // 通过keystore来产生的factory
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory
                .getDefaultAlgorithm());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The store is read as JKS. With no stream, load(null, null) creates an empty store,
            // so the factory has no keys and no trusted certificates.
            KeyStore ksKeys = KeyStore.getInstance("JKS");
            if (keyStore != null) {
                ksKeys.load(keyStore, keyStorePass);
            } else {
                ksKeys.load(null, null);
            }

            // The same store supplies both the key managers and the trust managers.
            keyManagerFactory.init(ksKeys, keyStorePass);
            trustManagerFactory.init(ksKeys);

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            sslFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            // Any failure along the way returns null rather than a partly set-up factory.
            sslFactory = null;
        }
        return sslFactory;
    }

    @Override
    public boolean isOverlappedSupported() {
        return false;
    }

    /**
     * Both capability queries return false, telling callers that no overlapped or multiplexed I/O
     * is offered.
     */
    @Override
    public boolean isMultiplexSupported() {
        return false;
    }

    /**
     * The begin methods return null without doing any I/O or writing to error.
     */
    @Override
    public IAsyncResult beginAccept(com.aspose.ms.System.Net.Sockets.Socket acceptSocket, int receiveSize, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public com.aspose.ms.System.Net.Sockets.Socket endAccept(byte[][] buffer, int[] bytesTransferred, IAsyncResult asyncResult) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int socketFlags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    /**
     * The end methods return 0 without doing any I/O or writing to error.
     */
    @Override
    public int endReceive(IAsyncResult asyncResult, int[] error) {
        return 0;
    }

    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int socketFlags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginSend(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public int endSend(IAsyncResult asyncResult, int[] error) {
        return 0;
    }
}
